/*
 * Editable layout view that adds a validation message, a text scale, a length limit and a
 * TypefaceHolder listener.
 */
package layout;

import resources.TypefaceHolder;

public interface EditableView extends LayoutElement, View2 {
    boolean setValidated(String message);

    void setScale(float scale);

    void setMaxLength(int maxLength);

    void setListener(TypefaceHolder listener);
}
