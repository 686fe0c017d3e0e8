/*
 * Groups several provider holders, an options holder and a factory. Closing it closes only the
 * object obtained from detectorHolder.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
  public ProviderHolder firstHolder;
  public OptionsHolder optionsHolder;
  public ProviderHolder secondHolder;
  public AppProvider factory;
  public ProviderHolder detectorHolder;
  public ProviderHolder thirdHolder;

  @Override
  public final void close() {
    ((zo3) detectorHolder.get()).close();
  }
}
