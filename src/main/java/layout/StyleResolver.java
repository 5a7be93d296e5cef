package layout;

/**
 * Resolves style keys into text styles, labels, colour names, fonts and typefaces.
 */
public interface StyleResolver {
    TextStyles resolveGradient(PairKey textStyles);
    String resolveLabel(StringKey color);
    String resolveColorName(ColorRef labelStyle);
    Labels resolveImage(StyleKey wrapContent);
    TypefaceProvider resolveTypeface(ValueKey labelStyle);
}
