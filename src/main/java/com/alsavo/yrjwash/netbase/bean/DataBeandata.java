package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of calls whose result is only code and msg (giveLike, shareAct, winnersReceive,
 * faultRestartNew, chooseMachineList, unBindMachine).
 */
public class DataBeandata extends NetData {
}
