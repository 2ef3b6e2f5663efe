package com.belviria.common.intface;

/**
 * 渠道配置，由壳工程提供
 */
public interface IConfigProvider {

    /**
     * 渠道名，如 "mimi"
     */
    String getCName();
}
