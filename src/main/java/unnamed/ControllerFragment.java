/*
 * Disposes its presenter when the view is destroyed, so presenter must be set beforehand.
 */
package unnamed;

public final class ControllerFragment extends BaseComponent {

    public TaskDispatch presenter;

    @Override
    public final void onDestroyView() {
        presenter.dispose();
    }

}
