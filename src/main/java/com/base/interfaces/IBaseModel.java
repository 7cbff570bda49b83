package com.base.interfaces;

/**
 * app base
 */
public interface IBaseModel {
}
