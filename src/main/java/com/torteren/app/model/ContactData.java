/*
 * Plain public holder for a contact's name, number and integer id.
 */
package com.torteren.app.model;

public class ContactData {
    public String name;
    public String number;
    public int id;

    public ContactData() {}
}
