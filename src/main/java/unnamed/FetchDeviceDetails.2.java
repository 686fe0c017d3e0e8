// FetchDeviceDetails' kind 2, a library internal that R8 merged into it (two fetch tasks launched
// undispatched on a scope) and that nothing in the program builds: its create and invokeSuspend
// branches and its constructor, moved out of the build from FetchDeviceDetails.
            default : {
                FetchDeviceDetails task = new
                        FetchDeviceDetails((DeviceRef) first, (ExtraRef) second, continuation);
                task.owner = obj;
                return task;
            }
            default : {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.owner;
                DeviceRef switchVariant1 = (DeviceRef) this.firstArg;
                ExtraRef switchVariant2 = (ExtraRef) this.secondArg;
                FetchTask primaryFetchTask = new FetchTask(switchVariant1, switchVariant2, null, (byte) 1);
                CoroutineStart undispatched = CoroutineStart.UNDISPATCHED;
                // Launches the kind 1 task, then the kind 2 task, both with UNDISPATCHED. Only the
                // second launch's result is returned.
                CoroutineLauncher.launch(coroutineScope2, null, undispatched, primaryFetchTask, 1);
                return CoroutineLauncher.launch(coroutineScope2, null, undispatched, new FetchTask(switchVariant1, switchVariant2, null, (byte) 2), 1);
            }
    /**
     * Builds the kind 2 variant. owner stays null here and is set only by r.
     */
    public FetchDeviceDetails(DeviceRef deviceRef, ExtraRef extraRef, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.firstArg = deviceRef;
        this.secondArg = extraRef;
    }
