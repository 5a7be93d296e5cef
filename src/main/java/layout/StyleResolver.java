package layout;

/**
 * Resolves style keys into pressable image sets, labels, colour names, images and typefaces.
 */
public interface StyleResolver {
    TextStyles resolvePressableImages(PairKey textStyles);
    String resolveLabel(StringKey color);
    String resolveColorName(ColorRef labelStyle);
    Labels resolveImage(StyleKey wrapContent);
    TypefaceProvider resolveTypeface(ValueKey labelStyle);
}
