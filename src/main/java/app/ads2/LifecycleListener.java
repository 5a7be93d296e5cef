/*
 * Callback set covering show, hide and reset plus the start, resume, pause, stop and destroy
 * stages.
 */
package app.ads2;

public interface LifecycleListener {
    void onDestroy();
    void onHide();
    void onPause();
    void onReset();
    void onResume();
    void onShow();
    void onStart();
    void onStop();
}
