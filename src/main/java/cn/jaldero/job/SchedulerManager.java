/*
 * Pauses or resumes the application's Quartz scheduler on request from a lifecycle service, under
 * the service type "scheduler". Spring injects the application context, and each doAction call
 * looks up the Scheduler bean from it. The result is always reported as a ResultCode instead of a
 * thrown exception.
 */
package cn.jaldero.job;

import cn.jaldero.monitor.lifecycle.LifeCycleService;
import cn.jaldero.support.ResultCode;
import cn.jaldero.support.ResultCodeHelper;

import org.apache.commons.lang3.StringUtils;
import org.quartz.Scheduler;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 停止/启动定时任务(Quartz调度器)。
 */
public class SchedulerManager implements LifeCycleService, ApplicationContextAware {

    /**
     * Must be injected before doAction runs; if it is still null, the lookup throws and the catch
     * returns the unknown-exception code.
     */
    private ApplicationContext applicationContext;

    @Override
    public String getServiceType() {
        return "scheduler";
    }

    @Override
    public String getDescription() {
        return "scheduler manager";
    }

    @Override
    public ResultCode doAction(String action) {
        // StringUtils.equals is null-safe and case-sensitive, so null or "Stop" falls through to
        // the params error.
        if (StringUtils.equals(action, "stop")) {
            try {
                Scheduler scheduler = applicationContext.getBeanProvider(Scheduler.class).getIfAvailable();
                if (scheduler != null) {
                    // Standby only stops triggers firing without shutting down, which lets a later
                    // "start" resume the same scheduler.
                    scheduler.standby();
                    return ResultCode.getSuccess("stopSuccess");
                }
                // A context with no Scheduler bean counts as success, not failure.
                return ResultCode.getSuccess("noscheduler");
            }
            catch (Exception e) {
                return ResultCodeHelper.CODE10_UNKNOWN_EXCEPTION("stopError:" + e);
            }
        }
        else if (StringUtils.equals(action, "start")) {
            try {
                Scheduler scheduler = applicationContext.getBeanProvider(Scheduler.class).getIfAvailable();
                if (scheduler != null) {
                    scheduler.start();
                    return ResultCode.getSuccess("startSuccess");
                }
                return ResultCode.getSuccess("noscheduler");
            }
            catch (Exception e) {
                return ResultCodeHelper.CODE10_UNKNOWN_EXCEPTION("startError:" + e);
            }
        }
        return ResultCodeHelper.CODE11_PARAMS_ERROR("invalid action:" + action);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
