package layout;

/**
 * A panel of the layout tree: a proportional column, with or without a view of its own (a view
 * alone makes a filled area such as a divider, no view an empty spacer).
 */
public class Panel extends ProportionalColumn {
    public Panel() {
        super();
    }

    public Panel(View2 view) {
        super(view);
    }

    public Panel(View2 view, String name) {
        super(view, name);
    }
}
