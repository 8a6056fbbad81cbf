package cn.jaldero.monitor.lifecycle;

import cn.jaldero.support.ResultCode;

/**
 * A service that a lifecycle monitor names and drives by action.
 */
public interface LifeCycleService {

    String getServiceType();

    String getDescription();

    ResultCode doAction(String action);
}
