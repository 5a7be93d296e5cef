package layout;

/** How an image is scaled into its box; the ordinals are what ViewNode and ScaleImageView switch on. */
public enum ScaleMode {
    CenterCrop,
    FitXy,
    FitEnd,
    FitCenter,
    FitStart,
    /** Scaled to fit, flush with the left edge and centred vertically. */
    FitLeftCenter,
    /** Scaled to fit, flush with the right edge and centred vertically. */
    FitRightCenter
}
