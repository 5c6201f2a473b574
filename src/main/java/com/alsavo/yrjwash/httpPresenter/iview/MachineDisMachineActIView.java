/*
 * Adds to BaseIView a success callback that receives three strings: the machine ID, the QR code
 * and the scan code.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface MachineDisMachineActIView extends BaseIView {
    void machineDisMachineActSuccess(String machineID,String qrCode,String scanCode);
}
