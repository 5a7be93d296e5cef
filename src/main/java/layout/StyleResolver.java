package layout;

/**
 * Resolves style keys into pressable image sets, labels, colour names, images and typefaces.
 */
public interface StyleResolver {
    TextStyles resolvePressableImages(PairKey styleKeys);
    String resolveLabel(StringKey key);
    String resolveColorName(ColorRef colorRef);
    Labels resolveImage(StyleKey styleKey);
    TypefaceProvider resolveTypeface(ValueKey fontKey);
}
