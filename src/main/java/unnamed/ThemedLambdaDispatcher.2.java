package unnamed;

import com.beltetec.ioliving.instant.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ThemedLambdaDispatcher's kind 7, the cleanliness screen's "view sample" banner: nothing builds it, and the MessageBanner it shows is out of the build; moved word for word.
final class ThemedLambdaDispatcher {
    // public final Object invoke(Object p0, Object p1) {
        switch (index) {
            case 7:
                Composer composer7 = (Composer) p0;
                int intValue7 = (Integer) p1;
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    MessageBanner.showBanner(StringResources.stringResource(R.string.button_hygiene_sample_view, composer7), null, composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
        }
}
