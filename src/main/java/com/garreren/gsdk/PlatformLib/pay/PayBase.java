/*
 * Holds a currency exchange rate and currency name that are fixed at construction and only read
 * back through the two getters.
 */
package com.garreren.gsdk.PlatformLib.pay;

public class PayBase {
    private float ExchangeRate;
    private String ExchangeName;

    public PayBase(float exchangeRate, String exchangeName) {
        ExchangeRate = exchangeRate;
        ExchangeName = exchangeName;
    }

    public float GetExchangeRate() {
        return ExchangeRate;
    }

    public String GetExchangeName() {
        return ExchangeName;
    }
}
