/*
 * Converts one input into another form, with the conversion fixed by type. Type 0 wraps bytes in a
 * ByteBuffer, 1 maps a file Uri or a Uri with no scheme to a File, and 2 unwraps a ByteArrayList.
 * Type 3 turns a resource id into an android.resource Uri, 4 rewrites a name-based
 * android.resource Uri into its numeric-id form, and any other byte parses a String as a Uri.
 * Whatever a branch throws is rethrown unchanged through sneakyThrow, checked exceptions included.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UriMapper {

  public final byte type;

  public UriMapper(byte type) {
    this.type = type;
  }

  /**
   * data must be of the type the chosen branch casts to; owner is used only by types 3 and 4, for
   * its context.
   */
  public final Object convert(Object data, ContextHolder owner) {
    try {
      switch (this.type) {
        case 0:
          {
            return ByteBuffer.wrap((byte[]) data);
          }
        case 1:
          {
            Uri uri = (Uri) data;
            File file = null;
            // Asset URIs and any scheme other than file or none return null.
            if (!UriUtils.isAssetUri(uri)) {
              String scheme = uri.getScheme();
              if (scheme == null || scheme.equals("file")) {
                String path = uri.getPath();
                if (path == null) {
                  path = "";
                }
                if (path.length() > 0
                    && CharUtils.charEquals(path.charAt(0), '/', false)
                    && (String) CollectionsKt.firstOrNull(uri.getPathSegments()) != null) {
                  if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                    String filePath = uri.getPath();
                    if (filePath != null) {
                      file = new File(filePath);
                    }
                  } else {
                    // With no scheme, the whole Uri string is taken as the path, for example
                    // /sdcard/a.png.
                    file = new File(uri.toString());
                  }
                }
              }
            }
            return file;
          }
        case 2:
          {
            ByteArrayList list = (ByteArrayList) data;
            return list.value;
          }
        case 3:
          {
            Number num = (Number) data;
            int intValue = num.intValue();
            Context context = owner.context;
            Uri uri = null;
            try {
              // For an id that is not a resource of this package, getResourceEntryName throws
              // NotFoundException; the catch below turns that into a null result.
              if (context.getResources().getResourceEntryName(intValue) != null) {
                uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + intValue);
              }
            } catch (Resources.NotFoundException notFound) {
              // Not a resource id of this package
            }

            return uri;
          }
        case 4:
          {
            Uri resourceUri = (Uri) data;
            Uri result = null;
            // Any other scheme returns null without touching the package manager.
            if (Intrinsics.areEqual(resourceUri.getScheme(), "android.resource")) {
              String authority = resourceUri.getAuthority();
              if (authority == null
                  || StringsKt.isBlank(authority)
                  || resourceUri.getPathSegments().size() != 2) {
                return null;
              }
              String packageName = resourceUri.getAuthority();
              if (packageName == null) {
                packageName = "";
              }
              Context context = owner.context;
              // For an unknown package, getResourcesForApplication throws the checked
              // NameNotFoundException, which reaches the caller through sneakyThrow.
              Resources resourcesForApplication =
                  context.getPackageManager().getResourcesForApplication(packageName);
              List<String> pathSegments = resourceUri.getPathSegments();
              String str = pathSegments.get(0);
              int identifier =
                  resourcesForApplication.getIdentifier(pathSegments.get(1), str, packageName);
              if (identifier != 0) {
                result = Uri.parse("android.resource://" + packageName + "/" + identifier);
              } else {
                UriLogger.report(resourceUri, "Invalid android.resource URI: ");
              }
            }
            return result;
          }
        default:
          {
            return Uri.parse((String) data);
          }
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is thrown as it is; the
    // RuntimeException return type only lets the caller write throw.
    throw (T) thrown;
  }
}
