/*
 * Callback through which a pay screen delivers the result for one order.
 */
package com.garreren.gsdk.PlatformLib.pay;

public interface IPayHandler {
    void Callback(PayResultInfo resultInfo);
}
