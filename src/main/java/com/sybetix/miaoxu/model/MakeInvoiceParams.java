/*
 * Adds invoice details to the user-info request fields, filled one at a time through setters.
 * There are no getters, so the values are read through the public fields.
 */
package com.sybetix.miaoxu.model;

import com.sybetix.miaoxu.model.params.GetUserinfoParams;

/**
 * Invoice request for one charge order, on top of the user fields.
 */
public class MakeInvoiceParams extends GetUserinfoParams {

    /**
     * Every field is a string, money included, and stays null until its setter runs.
     */
    public String charge_id;
    public String invoice_money;
    public String invoice_type;
    public String u_type;
    /**
     * Name, tax number, bank and bank account describe the invoice title; nothing here checks
     * which of them a given invoice_type or u_type needs.
     */
    public String invoice_name;
    public String invoice_tin;
    /**
     * The postal email, address and phone stay null when their setters are not called.
     */
    public String postal_email;
    public String postal_address;
    public String postal_phone;
    public String invoice_bank;
    public String invoice_bankaccount;

    public void setCharge_id(String charge_id) {
        this.charge_id = charge_id;
    }

    public void setInvoice_money(String invoice_money) {
        this.invoice_money = invoice_money;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public void setU_type(String u_type) {
        this.u_type = u_type;
    }

    public void setInvoice_name(String invoice_name) {
        this.invoice_name = invoice_name;
    }

    public void setInvoice_tin(String invoice_tin) {
        this.invoice_tin = invoice_tin;
    }

    public void setPostal_email(String postal_email) {
        this.postal_email = postal_email;
    }

    public void setPostal_address(String postal_address) {
        this.postal_address = postal_address;
    }

    public void setPostal_phone(String postal_phone) {
        this.postal_phone = postal_phone;
    }

    public void setInvoice_bank(String invoice_bank) {
        this.invoice_bank = invoice_bank;
    }

    public void setInvoice_bankaccount(String invoice_bankaccount) {
        this.invoice_bankaccount = invoice_bankaccount;
    }
}
