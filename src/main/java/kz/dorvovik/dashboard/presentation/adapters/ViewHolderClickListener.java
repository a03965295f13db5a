/*
 * Routes a click to a callback held by one of several row models, chosen by the integer given at
 * construction. The clicked View is ignored; only the stored argument and caseId decide what runs.
 * The argument must be the model type that caseId expects, or onClick fails with
 * ClassCastException.
 */
package kz.dorvovik.dashboard.presentation.adapters;

import android.view.View;

import kz.dorvovik.common.impl.model.common.Action;

import kz.dorvovik.history.presentation.fragment.date_filter.DateFilterViewHolder;
import kz.dorvovik.identification.presentation.document.adapters.ScanResultHeaderViewHolder;
import kz.dorvovik.payments.presentation.adapters.MobileOperatorsViewHolder;

// One click listener shared by several view holders; caseId selects the handler
public final class ViewHolderClickListener implements View.OnClickListener {
  public final int caseId;

  public final Object argument;

  /**
   * The argument comes first and the case number second. For example, new
   * ViewHolderClickListener(model, 3) invokes the onClick callback of model as a
   * DateFilterViewHolder.FieldModel.
   */
  public ViewHolderClickListener(Object obj, int i) {
    this.caseId = i;
    this.argument = obj;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i = this.caseId;
    Object obj = this.argument;
    switch (i) {
      case 0:
        ((ActionButtonViewHolder.ActionButton) obj).getOnItemClick().invoke(((ActionButtonViewHolder.ActionButton) obj).getData().getRedirect());
        return;
      case 1:
        ((OpenVirtualCardViewHolder.OpenVirtualCard) obj).getOnArrangeClick().invoke(((OpenVirtualCardViewHolder.OpenVirtualCard) obj).getUri());
        return;
      case 2:
        ((SectionCashbackViewHolder.SectionCashback) obj).getOnItemClick().invoke(new Action("BONUS", null));
        return;
      case 3:
        ((DateFilterViewHolder.FieldModel) obj).getOnClick().invoke();
        return;
      case 4:
        ((ScanResultHeaderViewHolder.ScanResultHeader) obj).getOnClickIsMistake().invoke();
        return;
      // Any caseId outside 0 to 4, negative values included, lands here and treats the argument as
      // a MobileOperatorsViewHolder.FieldModel.
      default:
        ((MobileOperatorsViewHolder.FieldModel) obj).getOnClick().invoke();
        return;
    }
  }
}
