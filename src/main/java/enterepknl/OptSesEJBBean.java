package enterepknl;

/**
 * 操作设置：每天执行一次的任务只创建它，不调用其方法
 */
public class OptSesEJBBean {
}
