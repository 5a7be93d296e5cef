package widgets;

/** A text label sized as a percentage of its parent. */
public interface LabelWidget {

    void setPercentSize(float widthPercent, float heightPercent);
}
