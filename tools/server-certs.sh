#!/bin/sh
# Build step run by Maven (generate-test-resources) for the server stand-in (stubs/server): makes
# a key store with a self-signed certificate that names every *.example host the app calls, a
# trust store holding that certificate, and a hosts file (for -Djdk.net.hosts.file) that maps those
# names to a loopback address, where the server listens on port 443. Each output directory gets its
# own address (127.x.y.z, from its path), so that test runs of several checkouts on one machine
# don't compete for the port. Nothing made here is committed.
# Usage: server-certs.sh <output dir> <store password>
set -e
dir=$1
pass=$2
hosts="api.example api.measurements.example api.vendor.example charts.example status.example
vendor.example www.app-backend.example www.sensorcloud.example www.service.example
www.sync-server.example www.vendor.example"

mkdir -p "$dir"
sum=$(printf %s "$(cd "$dir" && pwd)" | cksum | cut -d' ' -f1)
line=$(echo 127.$((sum / 65536 % 256)).$((sum / 256 % 256)).$((sum % 254 + 1)) $hosts)
# Made again only when the host list changed or a store is missing.
if [ "$(head -n 1 "$dir/hosts" 2>/dev/null)" = "$line" ] && [ -f "$dir/server.p12" ] && [ -f "$dir/truststore.p12" ]; then
  exit 0
fi
rm -f "$dir/server.p12" "$dir/truststore.p12" "$dir/server.crt"
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done | sed 's/,$//')
keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=ioliving server stand-in" -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$dir/server.p12" -storepass "$pass" -keypass "$pass" 2>/dev/null
keytool -exportcert -alias server -keystore "$dir/server.p12" -storepass "$pass" -file "$dir/server.crt" 2>/dev/null
keytool -importcert -noprompt -alias server -file "$dir/server.crt" \
  -storetype PKCS12 -keystore "$dir/truststore.p12" -storepass "$pass" 2>/dev/null
# The server reads its address from the first line; localhost keeps resolving.
printf '%s\n127.0.0.1 localhost\n' "$line" > "$dir/hosts"
