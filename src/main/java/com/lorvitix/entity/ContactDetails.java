/*
 * Response wrapper pairing an error code and message with the contact detail payload in data.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class ContactDetails {

    private int error_code;
    private String error_message;

    private ContactDetail data;

    public boolean canEqual(Object o) {
        return o instanceof ContactDetails;
    }
}
