package unnamed;

/**
 * Stand-in for Compose Material's Text (renamed: TextComposables.text/b = wk4.b = TextLabels.show =
 * TextViews.text = TextHelper.text): emits a node that records the text. Style arguments are
 * accepted and, with no renderer, not used.
 */
public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            Composer composer, int changed, int changed1, int defaults) {
        ComposeNode node = composer.emitNode(modifier);
        node.text = text;
        composer.endGroup(true);
    }
}
