/*
 * Concrete empty subclass of TaskHost that adds no members and only makes the task bookkeeping
 * instantiable.
 */
package cn.talbenia.seal.activity;

import cn.talbenia.seal.task.TaskHost;

public class TaskBaseActivity extends TaskHost {

}
