/*
 * Holds six editable fields as layout parts for a subclass such as DecimalDisplay to arrange. It
 * places nothing and leaves delegate to the subclass.
 */
package app.calc;

import layout.EditableView;
import layout.LayoutElement;
import layout.ViewDelegate;

public class SixPartDisplay extends ViewDelegate {
    public final LayoutElement partOne, partTwo, partThree, partFour, partFive, partSix;

    public SixPartDisplay(EditableView partOne, EditableView partTwo, EditableView partThree, EditableView partFour, EditableView partFive, EditableView partSix) {
        this.partOne = partOne;
        this.partTwo = partTwo;
        this.partThree = partThree;
        this.partFour = partFour;
        this.partFive = partFive;
        this.partSix = partSix;
    }
}
