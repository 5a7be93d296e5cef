package com.zenrolio.foundation.advertising.provider.content;

/** Wraps the view a native ad is rendered into. */
public interface INativeAdViewWrapper {
    Object getView();
}
