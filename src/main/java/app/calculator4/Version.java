package app.calculator4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Version {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(String versionName) {
        // Drop any leading non-digits and any suffix from the first character that is neither
        // a digit nor a dot, then split on every dot (empty parts included)
        List<String> parts = Arrays.asList(versionName.replaceAll("^\\D*", "").replaceAll("[^\\d.].*$", "").split("\\.", -1));
        List<Integer> version = new ArrayList<>(parts.size());
        for (String part : parts) {
            // An empty part, as in "1..2", makes parseInt throw NumberFormatException.
            version.add(Integer.parseInt(part));
        }
        // At least three parts are required, or get throws. Any part after the third is ignored.
        this.major = (Integer) version.get(0);
        this.minor = (Integer) version.get(1);
        this.patch = (Integer) version.get(2);
    }

    /**
     * Compares major, then minor, then patch. Equal versions return false.
     */
    public final boolean isOlderThan(Version other) {
        return major < other.major
                || (major == other.major && minor < other.minor)
                || (major == other.major && minor == other.minor && patch < other.patch);
    }
}
