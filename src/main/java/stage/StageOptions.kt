package stage

/** Options a stage task is handed with; `app.work.tasks.SwitchRunnable` takes them and reads none. */
class StageOptions
