/*
 * Keeps per-task-id bookkeeping so that a task id runs only while its flag is false. runTask
 * records the task and starts it unless the id is marked as executed, and setExecuted changes that
 * mark.
 */
package cn.talbenia.seal.task;

import java.util.HashMap;
import java.util.Map;

import cn.talbenia.seal.async.AsyncSealTask;

/**
 * 用于管理任务调用的任务寄存的类
 */
public abstract class TaskHost {

	// 任务调用仓库，防止重复调用
	public Map executedFlags = new HashMap();
	// 寄存所有被调用过的任务
	public Map pendingTasks = new HashMap();

	/**
	 * 设置执行的标识
	 */
	public void setExecuted(int what, boolean isExecuted) {
		executedFlags.put(what, isExecuted);
	}

	/**
	 * 启动任务
	 */
	public void runTask(Integer taskId, AsyncSealTask task, Object... params) {
		// 放进任务仓库
		pendingTasks.put(taskId, task);
		// 执行
		if (executedFlags.containsKey(taskId)) {
			// Only a stored false lets the task run, and runTask never stores true, so that mark
			// has to come from setExecuted.
			if (!(Boolean) executedFlags.get(taskId)) {
				task.execute(params);
			}
		} else {
			// A first call for an id stores false and runs the task, so repeated calls keep
			// running until the id is marked true.
			executedFlags.put(taskId, false);
			task.execute(params);
		}
	}

}
