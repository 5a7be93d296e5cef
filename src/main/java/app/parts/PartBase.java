/*
 * Empty common base for parts; because it is concrete, Part can declare no method that is left
 * abstract.
 */
package app.parts;

import app.parts2.LayoutPart;
import app.parts2.Part;

public class PartBase<TPart extends LayoutPart> implements Part<TPart> {
}
