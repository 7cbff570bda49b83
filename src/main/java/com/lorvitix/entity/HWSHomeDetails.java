package com.lorvitix.entity;

/**
 * function:热文main data
 *
 */
public class HWSHomeDetails extends PageDetails<HWSHomeDetail> {

}
