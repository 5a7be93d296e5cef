// Stand-in for Google Mobile Ads' AdRequest: carries the keywords added by its Builder.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Set<String> keywords;

    private AdRequest(Builder builder) {
        keywords = Collections.unmodifiableSet(new LinkedHashSet<>(builder.keywords));
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    /**
     * Only keywords here; the real Builder also sets content URL and network extras.
     */
    public static class Builder {
        private final Set<String> keywords = new LinkedHashSet<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
