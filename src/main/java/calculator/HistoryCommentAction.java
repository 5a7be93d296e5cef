/*
 * Queued action that sets the comment of the history record with the given id; id and comment are
 * fixed at construction.
 */
package calculator;

import functions.Consumer;
import app.calculator3.CalculatorModel;

public final class HistoryCommentAction implements Consumer {
	 public final long id;
	    public final String comment;

	    public HistoryCommentAction(long id, String comment) {
	        this.id = id;
	        this.comment = comment;
	    }

	    @Override
	    public final void accept(Object o) {
	        ((CalculatorModel) o).getHistory().updateComment(id, comment);
	    }

}
