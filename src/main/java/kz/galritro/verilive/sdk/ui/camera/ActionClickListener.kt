/*
 * Dispatches a click by action code: 0 makes the target a CameraController and calls its camera
 * switch, and any other value copies the clicked Chip's text into the target binding's first text
 * field.
 */
package kz.galritro.verilive.sdk.ui.camera

import android.view.View
import com.google.android.material.chip.Chip
import kz.dorvovik.transfers.presentation.databinding.FragmentTransferBinding

class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(action){
            0 -> (target as CameraController).onSwitchCameraClick(v)
            else -> (target as FragmentTransferBinding).firstEditText.getTextField().setText((v as Chip).text)
        }
    }

}
