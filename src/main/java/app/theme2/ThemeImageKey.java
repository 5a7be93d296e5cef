/*
 * Defines the catalog of button image keys. Each key pairs a foreground image StyleKey with the
 * background StyleKey of its button group. ImageKeys defines the StyleKey names, all created
 * cacheable, so a theme resolving them through BaseTheme puts its own name in front. The static
 * block builds one pair for each operation, memory, math and history button, and NumberPadKeys
 * builds the digit, backspace, comma and period pairs for one background. The pairs read ImageKeys
 * fields, which triggers that nested class's initialization before any pair is made.
 */
package app.theme2;

import layout.PairKey;
import layout.StyleKey;

/**
 * Each instance hands PairKey the image key first and the background second. The static fields
 * below are the fixed set of pairs that theme code can look up.
 */
public final class ThemeImageKey extends PairKey {
   public static final ThemeImageKey addPair;
   public static final ThemeImageKey allClearPair;
   public static final ThemeImageKey clearHistoryButtonPair;
   /**
    * Both landscape history pairs share the history_landscape_button background, while the
    * portrait ones each have their own background key.
    */
   public static final ThemeImageKey clearHistoryLandscapePair;
   public static final ThemeImageKey clearPair;
   public static final ThemeImageKey dcClosePair;
   public static final ThemeImageKey dcCloseLandscapePair;
   public static final ThemeImageKey dividePair;
   public static final ThemeImageKey equalsPair;
   public static final ThemeImageKey grandTotalPair;
   public static final ThemeImageKey invertSignPair;
   public static final ThemeImageKey mPlusPair;
   public static final ThemeImageKey mMinusPair;
   public static final ThemeImageKey mathPiPair;
   public static final ThemeImageKey mathReciprocalPair;
   public static final ThemeImageKey mathSquareRootPair;
   public static final ThemeImageKey mathSquaredPair;
   public static final ThemeImageKey mcPair;
   public static final ThemeImageKey mrPair;
   public static final ThemeImageKey multiplyPair;
   /**
    * Digit, backspace, comma and period pairs on the number_key background, built as one group
    * rather than as separate fields.
    */
   public static final NumberPadKeys numberPadKeys;
   public static final ThemeImageKey percentPair;
   public static final ThemeImageKey ratePair;
   public static final ThemeImageKey subtractPair;
   public static final ThemeImageKey taxMinusPair;
   public static final ThemeImageKey taxPlusPair;

   static {
      // Buttons share backgrounds by group: clear and all clear use clear_key, and equals has
      // equals_key alone. The arithmetic, percent, sign, grand total, rate and tax buttons all use
      // operation_key.
      clearPair = new ThemeImageKey(ImageKeys.clear, ImageKeys.clearKey);
      allClearPair = new ThemeImageKey(ImageKeys.allClear, ImageKeys.clearKey);
      equalsPair = new ThemeImageKey(ImageKeys.equals, ImageKeys.equalsKey);
      addPair = new ThemeImageKey(ImageKeys.add, ImageKeys.operationKey);
      subtractPair = new ThemeImageKey(ImageKeys.subtract, ImageKeys.operationKey);
      multiplyPair = new ThemeImageKey(ImageKeys.multiply, ImageKeys.operationKey);
      dividePair = new ThemeImageKey(ImageKeys.divide, ImageKeys.operationKey);
      percentPair = new ThemeImageKey(ImageKeys.percent, ImageKeys.operationKey);
      invertSignPair = new ThemeImageKey(ImageKeys.invertSign, ImageKeys.operationKey);
      grandTotalPair = new ThemeImageKey(ImageKeys.grandTotal, ImageKeys.operationKey);
      ratePair = new ThemeImageKey(ImageKeys.rate, ImageKeys.operationKey);
      taxMinusPair = new ThemeImageKey(ImageKeys.taxMinus, ImageKeys.operationKey);
      taxPlusPair = new ThemeImageKey(ImageKeys.taxPlus, ImageKeys.operationKey);
      // The number_key pad is the one reachable through the numberPadKeys field.
      numberPadKeys = new ThemeImageKey.NumberPadKeys(ImageKeys.numberKey);
      new ThemeImageKey.NumberPadKeys(ImageKeys.integerKey);
      new ThemeImageKey.NumberPadKeys(ImageKeys.fractionKey);
      // Memory buttons share memory_key, and the math buttons below share math_key.
      mPlusPair = new ThemeImageKey(ImageKeys.mPlus, ImageKeys.memoryKey);
      mMinusPair = new ThemeImageKey(ImageKeys.mMinus, ImageKeys.memoryKey);
      mcPair = new ThemeImageKey(ImageKeys.mc, ImageKeys.memoryKey);
      mrPair = new ThemeImageKey(ImageKeys.mr, ImageKeys.memoryKey);
      mathSquareRootPair = new ThemeImageKey(ImageKeys.mathSquareRoot, ImageKeys.mathKey);
      mathSquaredPair = new ThemeImageKey(ImageKeys.mathSquared, ImageKeys.mathKey);
      mathReciprocalPair = new ThemeImageKey(ImageKeys.mathReciprocal, ImageKeys.mathKey);
      mathPiPair = new ThemeImageKey(ImageKeys.mathPi, ImageKeys.mathKey);
      // History buttons reuse one image over different backgrounds: clear_history sits over the
      // clear button or landscape background, and dc_close over the close button or landscape
      // background.
      clearHistoryButtonPair = new ThemeImageKey(ImageKeys.clearHistory, ImageKeys.historyClearButton);
      dcClosePair = new ThemeImageKey(ImageKeys.dcClose, ImageKeys.historyCloseButton);
      clearHistoryLandscapePair = new ThemeImageKey(ImageKeys.clearHistory, ImageKeys.historyLandscapeButton);
      dcCloseLandscapePair = new ThemeImageKey(ImageKeys.dcClose, ImageKeys.historyLandscapeButton);
   }

   /**
    * Image key first, background second; every pair in this class is built in that order.
    */
   public ThemeImageKey(StyleKey image, StyleKey background) {
      super(image, background);
   }

   /**
    * Names of all button images and backgrounds. Each is cacheable, so when CachedTheme finds no
    * image under the bare name, BaseTheme resolves it with the theme name as prefix. For example,
    * "add" in a theme named "dark" becomes "dark_add".
    */
   public static final class ImageKeys {
      public static final StyleKey clearHistory = createKey("clear_history");
      /**
       * Starts with "dc_", the prefix CachedTheme.getPalette strips on a miss, so "dc_close" can
       * be served by an image named "close".
       */
      public static final StyleKey dcClose = createKey("dc_close");
      public static final StyleKey historyClearButton = createKey("history_clear_button");
      public static final StyleKey historyCloseButton = createKey("history_close_button");
      public static final StyleKey historyLandscapeButton = createKey("history_landscape_button");
      public static final StyleKey add = createKey("add");
      public static final StyleKey subtract = createKey("subtract");
      public static final StyleKey multiply = createKey("multiply");
      public static final StyleKey divide = createKey("divide");
      public static final StyleKey equals = createKey("equals");
      public static final StyleKey percent = createKey("percent");
      public static final StyleKey clear = createKey("clear");
      public static final StyleKey invertSign = createKey("invert_sign");
      public static final StyleKey allClear = createKey("all_clear");
      /**
       * As used in this class, the names ending in _key and the three history button names serve
       * as backgrounds, and the rest as foreground images.
       */
      public static final StyleKey operationKey = createKey("operation_key");
      public static final StyleKey equalsKey = createKey("equals_key");
      public static final StyleKey clearKey = createKey("clear_key");
      public static final StyleKey fractionKey = createKey("fraction_key");
      public static final StyleKey integerKey = createKey("integer_key");
      /**
       * Digit images are named n0 to n9, matching their index in NumberPadKeys.digitKeys.
       */
      public static final StyleKey digit0 = createKey("n0");
      public static final StyleKey digit1 = createKey("n1");
      public static final StyleKey digit2 = createKey("n2");
      public static final StyleKey digit3 = createKey("n3");
      public static final StyleKey digit4 = createKey("n4");
      public static final StyleKey digit5 = createKey("n5");
      public static final StyleKey digit6 = createKey("n6");
      public static final StyleKey digit7 = createKey("n7");
      public static final StyleKey digit8 = createKey("n8");
      public static final StyleKey digit9 = createKey("n9");
      public static final StyleKey backspace = createKey("backspace");
      public static final StyleKey numberKey = createKey("number_key");
      public static final StyleKey comma = createKey("comma");
      public static final StyleKey period = createKey("period");
      public static final StyleKey mPlus = createKey("m_plus");
      public static final StyleKey mMinus = createKey("m_minus");
      public static final StyleKey mc = createKey("mc");
      public static final StyleKey mr = createKey("mr");
      public static final StyleKey mathSquareRoot = createKey("math_square_root");
      public static final StyleKey mathSquared = createKey("math_squared");
      public static final StyleKey mathReciprocal = createKey("math_reciprocal");
      public static final StyleKey mathPi = createKey("math_pi");
      public static final StyleKey mathKey = createKey("math_key");
      public static final StyleKey memoryKey = createKey("memory_key");
      public static final StyleKey grandTotal = createKey("grand_total");
      public static final StyleKey rate = createKey("rate");
      public static final StyleKey taxMinus = createKey("tax_minus");
      public static final StyleKey taxPlus = createKey("tax_plus");

      /**
       * Every key here is made through this method, and passing true marks it cacheable for
       * BaseTheme's name prefixing.
       */
      public static StyleKey createKey(String name) {
         return new StyleKey(name, true);
      }
   }

   /**
    * Holds one number pad's keys over a single shared background, so the same digit images can sit
    * on any pad background key.
    */
   public static final class NumberPadKeys {
      /**
       * The index equals the digit; for example, digitKeys[7] pairs n7 with the pad background.
       * The constructor fills all ten slots.
       */
      public final ThemeImageKey[] digitKeys = new ThemeImageKey[10];
      public final ThemeImageKey backspaceKey;
      public final ThemeImageKey commaKey;
      public final ThemeImageKey periodKey;

      public NumberPadKeys(StyleKey background) {
         ThemeImageKey[] digits = this.digitKeys;
         digits[0] = new ThemeImageKey(ThemeImageKey.ImageKeys.digit0, background);
         digits[1] = new ThemeImageKey(ThemeImageKey.ImageKeys.digit1, background);
         digits[2] = new ThemeImageKey(ThemeImageKey.ImageKeys.digit2, background);
         digits[3] = new ThemeImageKey(ThemeImageKey.ImageKeys.digit3, background);
         digits[4] = new ThemeImageKey(ThemeImageKey.ImageKeys.digit4, background);
         digits[5] = new ThemeImageKey(ThemeImageKey.ImageKeys.digit5, background);
         digits[6] = new ThemeImageKey(ThemeImageKey.ImageKeys.digit6, background);
         digits[7] = new ThemeImageKey(ThemeImageKey.ImageKeys.digit7, background);
         digits[8] = new ThemeImageKey(ThemeImageKey.ImageKeys.digit8, background);
         digits[9] = new ThemeImageKey(ThemeImageKey.ImageKeys.digit9, background);
         // The non-digit pad keys use the same background as the digits.
         this.backspaceKey = new ThemeImageKey(ThemeImageKey.ImageKeys.backspace, background);
         this.commaKey = new ThemeImageKey(ThemeImageKey.ImageKeys.comma, background);
         this.periodKey = new ThemeImageKey(ThemeImageKey.ImageKeys.period, background);
      }
   }
}
