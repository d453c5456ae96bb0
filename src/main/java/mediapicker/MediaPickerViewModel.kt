package mediapicker

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * View model of the media picker (choosing a picture from the device's albums). The object graph
 * starts the picker's screen state in this view model's scope.
 */
class MediaPickerViewModel(application: Application) : AndroidViewModel(application)
