// ComposeLambda's variants 0 and 1 (a content rendered with a flag and modifier, an item list with
// its callback): composable bodies of another version that nothing in the program builds, moved out
// of the build from ComposeLambda's invoke.
                case 0: {
                    ComposableContent content = (ComposableContent) this.target;
                    Modifier modifier = (Modifier) this.argument;
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    // The incoming int is read but not used. The changed flags are always derived
                    // from 1.
                    content.render(this.flag, modifier, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
                case 1: {
                    List list = (List) this.target;
                    ActionCallback callback = (ActionCallback) this.argument;
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    // Same as variant 0: flag is passed through and the changed flags are always
                    // derived from 1.
                    ListScreens.itemList(list, this.flag, callback, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
