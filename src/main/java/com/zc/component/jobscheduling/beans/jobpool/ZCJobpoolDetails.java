package com.zc.component.jobscheduling.beans.jobpool;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zc.component.ZCProjectDetail;

/**
 * A job pool as exchanged in JSON. Pools are read from the server; jobs name the pool they run in.
 * Nulls are omitted and unknown keys ignored.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCJobpoolDetails {

    /**
     * Keys match the field names, except that the project is read from project_details.
     */
    @JsonProperty("id")
    private Long id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("type")
    private String type;

    /**
     * A nested object whose only key is memory.
     */
    @JsonProperty("capacity")
    private CapacityAttributes capacity;

    /**
     * Has the same shape that ZCProjectDetail reads.
     */
    @JsonProperty("project_details")
    private ZCProjectDetail projectDetail;

    /**
     * Instances are created only through getInstance.
     */
    private ZCJobpoolDetails() {}

    /**
     * Get instance of ZCJobpoolDetails
     *
     * @return ZCJobpoolDetails instance
     */
    public static ZCJobpoolDetails getInstance() {
        // There are no setters, so a pool made here keeps every field null. Filled pools come only
        // from deserialization.
        return new ZCJobpoolDetails();
    }

    /**
     * @return id of the pool
     */
    public Long getId() {
        return id;
    }

    /**
     * @return name of the pool
     */
    public String getName() {
        return name;
    }

    /**
     * @return type of the pool
     */
    public String getType() {
        return type;
    }

    /**
     * @return capacity of the pool
     */
    public CapacityAttributes getCapacity() {
        return capacity;
    }

    /**
     * @return project of the pool
     */
    public ZCProjectDetail getProjectDetail() {
        return projectDetail;
    }

    /**
     * The resources of a pool, or those a job takes from it.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CapacityAttributes {

        /**
         * Null when the memory key is missing.
         */
        @JsonProperty("memory")
        private Long memory;

        /**
         * Jackson reaches this private constructor when reading capacity.
         */
        private CapacityAttributes() {}

        /**
         * Get instance of CapacityAttributes
         *
         * @return CapacityAttributes instance
         */
        public static CapacityAttributes getInstance() {
            return new CapacityAttributes();
        }

        /**
         * @return memory
         */
        public Long getMemory() {
            return memory;
        }
    }
}
