#!/usr/bin/env bash
# Runs a command with the backend stand-in (Backend.java, standing in for the app's own web
# backend, which can't be had) serving on 127.0.0.1:443, then stops it.
#   stubs/backend/serve.sh CMD ARGS...   start the server, run CMD, stop the server, exit with CMD's code
#   stubs/backend/serve.sh               run the server in the foreground (Ctrl-C stops it)
# Makes target/backend/ (keystores generated here with keytool, never committed):
#   server.jks      the server's self-signed RSA 2048 key, SAN = every host name in stubs/backend/hosts
#   truststore.jks  its certificate, for the app's JVM (-Djavax.net.ssl.trustStore=..., password changeit)
#   server.pem      the same certificate for curl --cacert
#   server.log      the server's log
set -u
cd "$(dirname "$0")/../.." || exit 1
dir=target/backend
mkdir -p "$dir" || exit 1

hosts=$(awk '!/^[ \t]*#/ && NF >= 2 { print $2 }' stubs/backend/hosts)
san=$(printf '%s\n' $hosts | sed 's/^/dns:/' | paste -sd, -),ip:127.0.0.1
if [ ! -f "$dir/server.jks" ] || [ ! -f "$dir/truststore.jks" ] || [ "$(cat "$dir/san" 2>/dev/null)" != "$san" ]; then
    rm -f "$dir/server.jks" "$dir/truststore.jks" "$dir/server.pem" "$dir/san"
    keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=www.northwindtrust.example, O=Backend stand-in" -ext "SAN=$san" \
        -keystore "$dir/server.jks" -storetype JKS -storepass changeit -keypass changeit >/dev/null 2>&1 &&
    keytool -exportcert -rfc -alias backend -keystore "$dir/server.jks" -storepass changeit \
        -file "$dir/server.pem" >/dev/null 2>&1 &&
    keytool -importcert -noprompt -alias backend -file "$dir/server.pem" \
        -keystore "$dir/truststore.jks" -storetype JKS -storepass changeit >/dev/null 2>&1 &&
    printf '%s\n' "$san" > "$dir/san" || { echo "serve.sh: keytool failed" >&2; exit 1; }
fi

if [ $# -eq 0 ]; then
    exec java stubs/backend/Backend.java "$dir/server.jks"
fi

if (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; then
    echo "serve.sh: something already listens on 127.0.0.1:443 (another backend?); stop it first" >&2
    exit 1
fi

java stubs/backend/Backend.java "$dir/server.jks" > "$dir/server.log" 2>&1 &
pid=$!
cmd=
stop() {
    [ -n "$cmd" ] && kill "$cmd" 2>/dev/null
    kill "$pid" 2>/dev/null && wait "$pid" 2>/dev/null
}
trap stop EXIT
trap 'exit 130' INT
trap 'exit 143' TERM

# Wait (at most 60 s) until the server accepts connections on 443.
i=0
until (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; do
    if ! kill -0 "$pid" 2>/dev/null; then
        echo "serve.sh: the backend stopped; see $dir/server.log:" >&2
        tail -n 20 "$dir/server.log" >&2
        exit 1
    fi
    i=$((i + 1))
    if [ "$i" -ge 120 ]; then
        echo "serve.sh: the backend did not start listening on 443 within 60 s" >&2
        exit 1
    fi
    sleep 0.5
done

# CMD runs in the background so that a signal to this script stops the server at once.
"$@" 0<&0 &
cmd=$!
wait "$cmd"
code=$?
cmd=
exit $code
