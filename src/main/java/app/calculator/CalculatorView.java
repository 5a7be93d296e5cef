/*
 * Calculator view contract that is also a RenderFactory. Its one factory method builds a history
 * item view from coordinates, a flag, a handler and a menu contract.
 */
package app.calculator;

import com.zenrolio.calculator.droidphone.HistoryItemView;

import app.history3.HistoryMenuContract;

import app.purchase.RequestHandler;

import layout.RenderFactory;

public interface CalculatorView extends RenderFactory {
    HistoryItemView createView(float x, float y, boolean flag, RequestHandler requestHandler, HistoryMenuContract historyMenuContract);
}
