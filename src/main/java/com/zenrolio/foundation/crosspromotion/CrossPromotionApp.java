/*
 * Lists the apps offered for cross-promotion. Each entry holds its store package name, an optional
 * alternate package name and a string resource for its display name. The constants keep their
 * declaration order, so ordinal() and values() follow the order below, and reordering them changes
 * both.
 */
package com.zenrolio.foundation.crosspromotion;

public enum CrossPromotionApp {
   CALCU("com.candl.athena", null, R.string.cross_promotion_calcu),
   /**
    * FRACTION and CALC_PLUS are the only entries with a non-null alternate package, so any code
    * reading alternatePackageName must handle null for every other entry.
    */
   FRACTION("com.zenrolio.calculator.freefraction", "com.zenrolio.calculator.fraction", R.string.cross_promotion_fraction),
   CALC_PLUS("com.hh.kalkulator", "com.zenrolio.calculator.decimal", R.string.cross_promotion_calcplus),
   CURRENCY_CONVERTER("com.zenrolio.currencyconverter", null, R.string.cross_promotion_currency),
   MIRROR("mmapps.mirror.free", null, R.string.cross_promotion_mirror),
   PERIOD_CALENDAR("com.lbrc.PeriodCalendar", null, R.string.cross_promotion_period),
   FLASHLIGHT("com.zenrolio.flashlight", null, R.string.cross_promotion_flashlight),
   TIMER("com.zenrolio.timerplus", null, R.string.cross_promotion_timer),
   EGG_TIMER("dindonlabs.eggtimer", null, R.string.cross_promotion_egg_timer),
   STEAK_TIMER("dindonlabs.steaktimer", null, R.string.cross_promotion_steak_timer),
   MAGNIFIER("mmapps.mobile.magnifier", null, R.string.cross_promotion_magnifier),
   DISCOUNT("mmapps.mobile.discount.calculator", null, R.string.cross_promotion_discount),
   SOUND_RECORDER("com.zenrolio.recorder", null, R.string.cross_promotion_recorder),
   BARCODE("com.zenrolio.barcodeplus", null, R.string.cross_promotion_barcode),
   PDF_SCANNER("com.pdf.scanner.document.free.doc.scan.cam", null, R.string.cross_promotion_pdf_scanner),
   INTERVAL_TIMER("com.interval.timer.workout.tabata.hiit.free", null, R.string.cross_promotion_interval_timer),
   DIARY("com.daily.journal.diary.lock.mood.tracker.free", null, R.string.cross_promotion_diary),
   SUDOKU("com.sudoku.puzzles.free.killer.classic.fun", null, R.string.cross_promotion_sudoku),
   BLOCK_PUZZLE("com.block.puzzle.jewel.games.blast.free", null, R.string.cross_promotion_block_puzzle),
   AUDIO_EDITOR("com.audio.editor.music.edit.sound.ringtone.free", null, R.string.cross_promotion_audio_editor),
   AFFIRMATIONS("com.daily.affirmations.motivation.positive.quotes.free", null, R.string.cross_promotion_affirmations);

    public final String packageName;
    /**
     * This stays null unless an app has a second package name, as with FRACTION and CALC_PLUS.
     */
    public final String alternatePackageName;
    /**
     * This is a string resource ID, so the display name has to be resolved through a Context
     * before it can be shown.
     */
    public final int nameResId;

    /**
     * The constructor stores each value exactly as given, without checks, so a null packageName
     * would be accepted.
     */
    CrossPromotionApp(String packageName, String alternatePackageName, int nameResId) {
        this.packageName = packageName;
        this.alternatePackageName = alternatePackageName;
        this.nameResId = nameResId;
    }
}
