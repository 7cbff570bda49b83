package com.lorvitix.entity;

/**
 * Function:热文详情@信息
 *
 */
public class HWSDetailResponseDetails extends BaseDetail<HWSDetailResponseDetail>  {

}
