// Stand-in for EasyImage (not served here), written from the app's calls (ui.popup.ImageSelect):
// EasyImage.Callbacks that ignores errors and cancels unless they are overridden.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {
    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
