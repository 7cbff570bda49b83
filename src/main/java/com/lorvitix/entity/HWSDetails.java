package com.lorvitix.entity;

/**
 * Function:热文main
 *
 */
public class HWSDetails extends PageDetails<PageDetail<HWSDetail>> {
}
