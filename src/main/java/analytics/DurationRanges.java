/*
 * Maps a duration in milliseconds to a text bucket label. Each enum constant holds a half-open
 * [min, max) span, and describeRange scans the given enum's constants in declaration order and
 * returns the first matching label.
 */
package analytics;

public final class DurationRanges {

  public static <E extends Enum<E> & DurationRanges.DurationRange> String describeRange(long timeMillis, Class<E> rangeClass) {
    for (E range: rangeClass.getEnumConstants()) {
      // Min is inclusive and max is exclusive, so 30000 in SecondsRange gives "30-60s", not
      // "<30s".
      if (timeMillis >= range.getMin() && timeMillis < range.getMax()) {
        return range.getLabel();
      }
    }

    // Reached only when no span contains the value; a value equal to Long.MAX_VALUE is one such
    // case, because no max exceeds it.
    return "";
  }

  public interface DurationRange {
    long getMax();

    long getMin();

    String getLabel();
  }

  public enum SecondsRange implements DurationRanges.DurationRange {
    /**
     * Constructor order is (min, label, max). The first span starts at Long.MIN_VALUE, so negative
     * durations fall into it.
     */
    RANGE_BELOW_30S(Long.MIN_VALUE, "<30s", 30000),
    RANGE_30_TO_60S(30000, "30-60s", 60000),
    RANGE_60_TO_90S(60000, "60-90s", 90000),
    RANGE_90_TO_120S(90000, "90-120s", 120000),
    RANGE_120_TO_150S(120000, "120-150s", 150000),
    RANGE_150_TO_180S(150000, "150-180s", 180000),
    RANGE_180_TO_210S(180000, "180-210s", 210000),
    RANGE_210_TO_240S(210000, "210-240s", 240000),
    RANGE_ABOVE_240S(240000, ">240s", Long.MAX_VALUE);

    public final long min;
    public final long max;
    public final String label;

    SecondsRange(long min, String label, long max) {
      this.min = min;
      this.max = max;
      this.label = label;
    }

    public final long getMax() {
      return this.max;
    }

    public final long getMin() {
      return this.min;
    }

    public final String getLabel() {
      return this.label;
    }
  }

  public enum MillisRange implements DurationRanges.DurationRange {
    /**
     * Finer buckets for shorter durations. For example, 7500 ms satisfies 6000 <= 7500 < 8000 and
     * yields "6-8s".
     */
    RANGE_BELOW_500_MS(Long.MIN_VALUE, "<500ms", 500),
    RANGE_500_TO_1000MS(500, "500-1000ms", 1000),
    RANGE_1_TO_2S(1000, "1-2s", 2000),
    RANGE_2_TO_3S(2000, "2-3s", 3000),
    RANGE_3_TO_4S(3000, "3-4s", 4000),
    RANGE_4_TO_5S(4000, "4-5s", 5000),
    RANGE_5_TO_6S(5000, "5-6s", 6000),
    RANGE_6_TO_8S(6000, "6-8s", 8000),
    RANGE_8_TO_10S(8000, "8-10s", 10000),
    RANGE_10_TO_20S(10000, "10-20s", 20000),
    RANGE_20_TO_30S(20000, "20-30s", 30000),
    RANGE_30_TO_50S(30000, "30-50s", 50000),
    RANGE_ABOVE_50S(50000, ">50s", Long.MAX_VALUE);

    public final long min;
    public final long max;
    public final String label;

    MillisRange(long min, String label, long max) {
      this.min = min;
      this.max = max;
      this.label = label;
    }

    public final long getMax() {
      return this.max;
    }

    public final long getMin() {
      return this.min;
    }

    public final String getLabel() {
      return this.label;
    }

  }
}
