package settings.decimal;

/**
 * Holds one int; -1 is the default, matching PrefsDecimalStore.defaultValue.
 */
public final class DecimalSetting {

  public final int value;

  static {
    // Default instance; it is created but not kept.
    new DecimalSetting(-1);
  }

  public DecimalSetting(int value) {
    this.value = value;
  }
}
