/*
 * Lists the closed set of view states for the virtual card screen. Each extends BaseViewState, so
 * they share a state holder with generic errors.
 */
package kz.dorvovik.card.presentation.viewmodel.state

import android.net.Uri
import kz.dorvovik.card.presentation.widget.VirtualCardWidget
import kz.dorvovik.presentation.platform.BaseViewState

sealed class VirtualCardVS : BaseViewState() {
  public class VirtualCardSuccess(val card: VirtualCardWidget.VirtualCard) : VirtualCardVS()

  /**
   * The issue, pending, block and error states carry a Uri. The block state gets its Uri from OTP
   * parameters.
   */
  public class IssueVirtualCardSuccess(val uri: Uri) : VirtualCardVS()

  public class VirtualCardPending(val uri: Uri) : VirtualCardVS()

  /**
   * VirtualCardReset has no payload, yet it is a class rather than an object, so each construction
   * is a separate instance.
   */
  public class VirtualCardReset() : VirtualCardVS()

  public class VirtualCardFullDataSuccess(val virtualCard: VirtualCardWidget.VirtualCard) : VirtualCardVS()

  public class VirtualCardBlockSuccess(val uri: Uri) : VirtualCardVS()

  public class VirtualCardBlockUnblockSuccess(val card: VirtualCardWidget.VirtualCard) : VirtualCardVS()

  /**
   * The message is nullable, so an error may reach the screen without text.
   */
  public class VirtualCardBlockUnblockError(val message: String?) : VirtualCardVS()

  public class VirtualCardError(val uri: Uri) : VirtualCardVS()
}
