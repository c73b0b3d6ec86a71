/*
 * Wraps one private customer_id String with a plain getter and setter.
 */
package com.dh.jygj.bean;

public class SetWallet {
    private String customer_id;

    /**
     * The id prints without quotes, so an unset one shows as SetWallet{customer_id=null}.
     */
    @Override
    public String toString() {
        return "SetWallet{" +
                "customer_id=" + customer_id +
                '}';
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
