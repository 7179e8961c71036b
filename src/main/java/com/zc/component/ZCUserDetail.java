package com.zc.component;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Read from "created_by" and "modified_by" in the server's answers. Instances are created only
 * through getInstance.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCUserDetail {
    /**
     * Filled from user_id, email_id, first_name and last_name. A key missing from the JSON leaves
     * its field null, and null fields are left out when written.
     */
    @JsonProperty("user_id") private Long userId;
    @JsonProperty("email_id") private String emailId;
    @JsonProperty("first_name") private String firstName;
    @JsonProperty("last_name") private String lastName;

    /**
     * Jackson reaches this private constructor when reading created_by or modified_by.
     */
    private ZCUserDetail() {}

    /**
     * Get instance of ZCUserDetail
     *
     * @return ZCUserDetail instance
     */
    public static ZCUserDetail getInstance() {
        // Every field stays null here, because only deserialization fills them.
        return new ZCUserDetail();
    }

    /**
     * @return user id
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * @return email id
     */
    public String getEmailId() {
        return emailId;
    }

    /**
     * @return first name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @return last name
     */
    public String getLastName() {
        return lastName;
    }
}
