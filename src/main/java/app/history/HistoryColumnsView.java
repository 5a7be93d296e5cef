package app.history;

import layout.Alignment;
import layout.BaseLayout;
import layout.ColorKey;
import layout.Container;
import layout.FlowLayout;
import layout.FontKey;
import layout.HorizontalGroup;
import layout.LayoutElement;
import layout.LayoutNode;
import layout.MarginBuilder;
import layout.Panel;
import layout.ProportionalColumn;
import layout.RenderFactory;
import layout.SizeF2;
import layout.TextBlockLayout;
import app.ads.views.TextLabel;
import layout.View2;
import layout.ViewFactory;
import layout.Visibility;
import layout.Widget;

import widgets.LabelWidget;
import app.theme2.ColorKeys;
import app.theme2.FontKeys;
import app.calc.DecimalDisplay;
import app.calc.NumberFields;
import app.calc.PercentOperandDisplay;
import app.fraction.CalcEntry;
import app.fraction.FormattedNumber;
import expression.PercentValue;
import expression.Value;

/**
 * Shows one entry as "a op b = result" on a single row. When that row is wider than the view, it
 * switches to a stacked layout with the labels and values in separate columns.
 */
public final class HistoryColumnsView extends HistoryViewBase
{

    public final TextLabel operation1;
    public final TextLabel equals1;

    public final PercentOperandDisplay historyOperand1;
    public final DecimalDisplay historyOperator;
    public final PercentOperandDisplay historyOperand2;

    public final TextLabel operation2;
    public final TextLabel equals2;

    public final PercentOperandDisplay stackedOperand1;
    public final PercentOperandDisplay stackedOperand2;
    public final DecimalDisplay stackedResult;

    public final RenderFactory builder;
    public final float width;
    public final float height;

    public HistoryColumnsView(View2 view, RenderFactory builder, ViewFactory contentFactory, float width, float height)
    {
        this.builder = builder;
        this.width = width;
        this.height = height;

        FontKey textFormat = FontKeys.HISTORY_COLUMNS;
        ColorKey operationColor = ColorKeys.HISTORY_OPERATION;

        operation1 = builder.createLabel(textFormat, operationColor, "operation1");

        equals1 = builder.createLabel(textFormat, operationColor, "equals1");

        ColorKey operandColor = ColorKeys.HISTORY_OPERAND;

        historyOperand1 = new PercentOperandDisplay(contentFactory, builder, textFormat, operandColor);
        historyOperand2 = new PercentOperandDisplay(contentFactory, builder, textFormat, operandColor);

        ColorKey resultColor = ColorKeys.HISTORY_RESULT;

        historyOperator = new DecimalDisplay(contentFactory, new NumberFields(builder, textFormat, resultColor));


        operation2 = builder.createLabel(textFormat, operationColor, "operation2");


        equals2 = builder.createLabel(textFormat, operationColor, "equals2");


        stackedOperand1 = new PercentOperandDisplay(contentFactory, builder, textFormat, operandColor);

        stackedOperand2 = new PercentOperandDisplay(contentFactory, builder, textFormat, operandColor);

        stackedResult = new DecimalDisplay(contentFactory, new NumberFields(builder, textFormat, resultColor));


        Container parent = new ProportionalColumn(view, "HistoryContent");

        TextBlockLayout second = new TextBlockLayout();


        // Single row layout: operand, operation, operand / equals, result
        Container firstColumns = new FlowLayout(null, "HistoryColumns1");

        Widget stackedResultWidget = stackedResult;

        Alignment rightAligned = Alignment.CenterRight;

        valuesColumn1 = new HorizontalGroup(null, "ValuesColumn1", rightAligned);

        {
            FlowLayout operandContainer = new FlowLayout(null, "Row1");

            historyOperand1.setPercentSize(100f, 100f);

            operandContainer.addChild(historyOperand1);

            ((LabelWidget) operation1).setPercentSize(75f, 92f);

            operandContainer.addChild(MarginBuilder.padRight(MarginBuilder.padTop(MarginBuilder.padLeft(operation1, 27f), 5f), 27f));

            historyOperand2.setPercentSize(100f, 100f);

            operandContainer.addChild(historyOperand2);


            operandContainer.setPercentSize(100f, 33f);

            valuesColumn1.addChild(operandContainer);

            ColorKey dividerColor = ColorKeys.HISTORY_DIVIDER;

            // Thin divider between the operand row and the result row.
            BaseLayout divider = new Panel(builder.createColorDrawable(dividerColor));
            divider.setPercentSize(100f, 1f);

            valuesColumn1.addChild(divider);

            FlowLayout operatorContainer = new FlowLayout(null, "Row2");

            ((LabelWidget) equals1).setPercentSize(75f, 94f);

            operatorContainer.addChild(MarginBuilder.padRight(MarginBuilder.padTop(MarginBuilder.padLeft(equals1, 27f), 4f), 27f));

            historyOperator.setPercentSize(100f, 100f);
            operatorContainer.addChild(historyOperator);


            operatorContainer.setPercentSize(100f, 33f);

            valuesColumn1.addChild(operatorContainer);

            Container valuesColumn = valuesColumn1;

            valuesColumn.setPercentSize(100f, 100f);

            firstColumns.addChild(valuesColumn);
        }

        LayoutElement valuesContainer = new LayoutElement(firstColumns, rightAligned);

        valuesContainer.setPercentSize(100f, 100f);

        this.columns1 = valuesContainer;


        // Stacked layout used when the single row does not fit
        Container secondColumns = new FlowLayout(null, "HistoryColumns2");
        {
            operationsColumn2 = new HorizontalGroup(null, "OperationsColumn2", rightAligned);


            BaseLayout topSpacer = new FlowLayout();

            topSpacer.setPercentSize(100f, 31f);

            operationsColumn2.addChild(topSpacer);


            ((LabelWidget) operation2).setPercentSize(100f, 34f);

            operationsColumn2.addChild(operation2);


            ((LabelWidget) equals2).setPercentSize(100f, 34f);

            operationsColumn2.addChild(equals2);

            BaseLayout bottomSpacer = new Panel();

            bottomSpacer.setPercentSize(100f, 0.88f);

            operationsColumn2.addChild(bottomSpacer);


            Container header = operationsColumn2;

            header.setPercentSize(100f, 100f);

            secondColumns.addChild(header);
        }
        {
            BaseLayout separator;

            separator = new Panel();
            separator.setPercentSize(9.5f, 100f);

            secondColumns.addChild(separator);
        }
        {
            valuesColumn2 = new HorizontalGroup(null, "ValuesColumn2", rightAligned);

            stackedOperand1.setPercentSize(100f, 33f);

            valuesColumn2.addChild(stackedOperand1);

            stackedOperand2.setPercentSize(100f, 33f);

            // Negative top padding pulls the second operand up to tighten the stack; the result
            // below is pulled up by 4.
            BaseLayout operandYLabel = MarginBuilder.padTop(stackedOperand2, -6.5f);

            valuesColumn2.addChild(operandYLabel);

            ColorKey colorKey = ColorKeys.HISTORY_DIVIDER;

            BaseLayout operatorHeightRatio = new Panel(builder.createColorDrawable(colorKey));

            operatorHeightRatio.setPercentSize(100f, 1f);

            valuesColumn2.addChild(operatorHeightRatio);

            stackedResultWidget.setPercentSize(100f, 33f);

            BaseLayout operatorHeightRatio2 = MarginBuilder.padTop(stackedResultWidget, -4f);

            valuesColumn2.addChild(operatorHeightRatio2);


            Container valuesColumn = valuesColumn2;

            valuesColumn.setPercentSize(100f, 100f);

            secondColumns.addChild(valuesColumn);
        }


        LayoutElement stackedContainer = new LayoutElement(secondColumns, rightAligned);
        stackedContainer.setPercentSize(100f, 100f);

        this.columns2 = stackedContainer;

        second.addChild(columns1);

        second.addChild(columns2);

        // The stacked layout starts hidden. showEntry decides which layout is visible.
        columns2.setVisibility(Visibility.GONE);

        second.setPercentSize(100f, 100f);

        parent.addChild(second);


        root = parent;
        parent.setListener(null);
        // Percent sizes of the children resolve against this fixed size when refreshLayout runs.
        root.setSize(new SizeF2(width, height));

        refreshLayout();
    }

    /**
     * Returns whether any single-row display changed. Relayout and the choice of layout only
     * happen when it did, so an unchanged entry keeps the previous layout.
     */
    @Override
    public final boolean showEntry(CalcEntry entry)
    {
        Value left = (Value) entry.getOperation().left;
        Value right = (Value) entry.getOperation().right;

        FormattedNumber leftNumber = FormattedNumber.from(left);
        FormattedNumber rightNumber = FormattedNumber.from(right);
        FormattedNumber resultNumber = FormattedNumber.from((Value) entry.getResult());

        String operationSymbol = entry.getOperation().getSymbol();

        FormattedNumber rightBase = null;
        FormattedNumber leftBase;

        // A percent operand also passes its base to the operand display. Any other operand passes
        // null.
        if (left instanceof PercentValue)
        {
            leftBase = FormattedNumber.from(((PercentValue) left).base);
        }
        else
        {
            leftBase = null;
        }

        if (right instanceof PercentValue)
        {
            rightBase = FormattedNumber.from(((PercentValue) right).base);
        }

        // every display is updated, so no short-circuiting here
        boolean changed = historyOperand1.updateOperands(leftNumber, leftBase)
                | historyOperand2.updateOperands(rightNumber, rightBase)
                | historyOperator.checkOperand(resultNumber)
                | operation1.setValidated(operationSymbol)
                | equals1.setValidated("=");

        if (changed)
        {
            LayoutNode content = root;
            float fullHeight = height;
            float width = this.width;

            // The single row is measured at 75% of the full height.
            content.setSize(new SizeF2(width, 0.75f * fullHeight));

            Container firstColumn = valuesColumn1;

            // Zeroing widths makes refreshLayout re-measure each row at its natural width. Heights
            // are kept.
            for (LayoutNode child : firstColumn.new ChildIterable(firstColumn.children))
            {
                float childHeight = child.getSize().height;
                child.setSize(new SizeF2(0f, childHeight));
            }

            refreshLayout();

            float columnWidth = valuesColumn1.size.width;
            float availableWidth = root.getSize().width;

            // The row is wider than the view, so fill the stacked displays and switch to them at
            // full height. These displays are only updated here and can hold an older entry while
            // hidden.
            if (columnWidth > availableWidth)
            {
                stackedOperand1.updateOperands(leftNumber, leftBase);
                stackedOperand2.updateOperands(rightNumber, rightBase);
                stackedResult.checkOperand(resultNumber);
                operation2.setValidated(operationSymbol);
                equals2.setValidated("=");

                root.setSize(new SizeF2(width, fullHeight));

                Container valuesColumn = valuesColumn2;

                for (LayoutNode child : valuesColumn.new ChildIterable(valuesColumn.children))
                {
                    float childHeight = child.getSize().height;
                    child.setSize(new SizeF2(0f, childHeight));
                }

                Container operationsColumn = operationsColumn2;

                for (LayoutNode child : operationsColumn.new ChildIterable(operationsColumn.children))
                {
                    float childHeight = child.getSize().height;
                    child.setSize(new SizeF2(0f, childHeight));
                }

                refreshLayout();

                columns1.setVisibility(Visibility.GONE);
                columns2.setVisibility(Visibility.VISIBLE);

                return changed;
            }

            columns1.setVisibility(Visibility.VISIBLE);
            columns2.setVisibility(Visibility.GONE);

            return changed;
        }

        return changed;
    }

    public final HorizontalGroup valuesColumn1;
    public final LayoutElement columns1;
    public final HorizontalGroup operationsColumn2;
    public final HorizontalGroup valuesColumn2;
    public final LayoutElement columns2;
}
